package radio;

/**
 * The station the list's radio footer plays: the default set by ListBaseVision, or the row last
 * tapped in the radio list.
 */
public final class RadioStation {
    /**
     * Static and unsynchronized, so whichever screen wrote last decides what the footer plays.
     */
    public static String name;
    public static String streamUrl;
}
