package normelor.api;

/** Implemented by other mods' block entities that hand out stored experience to the overchanter. */
public interface ExperienceSource {
    /** Removes and returns up to `maximum` experience points. */
    int extractExperience(int maximum);
}
