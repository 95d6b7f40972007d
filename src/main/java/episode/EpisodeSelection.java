package episode;

/** Page (group of 30 episodes) and position on that page of the episode marked in the chooser. */
public class EpisodeSelection {
    public int group;
    public int position;

    public int getPage() {
        return group;
    }
}
