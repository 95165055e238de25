// Stand-in for the magic mod's WandFocusItem.
package tc4revival.content;

public interface WandFocusItem {
    enum Animation { WAVE, CHARGE }
}
