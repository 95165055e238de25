// Stand-in for Automagy's API: the type its experience-holding devices implement.
package tuhljin.automagy.api;

public interface IExperienceHolder {
    int drainExperience(int maximum);
}
