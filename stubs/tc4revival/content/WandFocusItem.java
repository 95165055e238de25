// Stand-in for the magic mod's WandFocusItem: the wand animation a focus asks for.
package tc4revival.content;

public interface WandFocusItem {
    enum Animation { WAVE, CHARGE }
}
