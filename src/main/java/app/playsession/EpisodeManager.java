package app.playsession;

import androidx.fragment.app.Fragment;
import com.welrovex.novelvideos.app.view.videoview.VerticalViewPager;
import com.welrovex.novelvideos.data.response.EpisodeDataBean;
import com.welrovex.novelvideos.data.response.EpisodeInfoBean;
import com.welrovex.novelvideos.ui.fragment.play.ChooseEpWithNumFragment;
import episode.EpisodeSelection;
import java.util.ArrayList;
import java.util.List;

/**
 * Play-session state of the drama on screen: its episode data, the index of the current
 * episode, the pager showing it and the episode chooser's pages. The callers reach the same
 * state under several names (index, currentPage, showIndex, playList, episodeData ...); each
 * of those accessors reads or writes the one field below.
 */
public class EpisodeManager {
    public static final EpisodeManager instance = new EpisodeManager();

    public static EpisodeManager getInstance() {
        return instance;
    }

    public static EpisodeManager get() {
        return instance;
    }

    public static EpisodeManager current() {
        return instance;
    }

    public static EpisodeManager currentSession() {
        return instance;
    }

    public int currentIndex;
    public EpisodeDataBean playList;
    public VerticalViewPager viewPager;
    public int count;
    public List<Fragment> fragments;
    public List<Integer> playedGroups = new ArrayList<>();
    public EpisodeSelection selection = new EpisodeSelection();

    /** Resets the session before another drama's data comes in. */
    public void clear() {
        currentIndex = 0;
        playList = null;
        count = 0;
        fragments = null;
        playedGroups.clear();
        selection = new EpisodeSelection();
    }

    public int getIndex() { return currentIndex; }
    public void setIndex(int index) { currentIndex = index; }
    public int getCurrentPage() { return currentIndex; }
    public void setCurrentPage(int index) { currentIndex = index; }
    public int getCurrentPosition() { return currentIndex; }
    public void setCurrentPosition(int index) { currentIndex = index; }
    public int getShowIndex() { return currentIndex; }
    public void setShowIndex(int index) { currentIndex = index; }
    public int getCurrentEpisode() { return currentIndex; }
    public int getCurrentEpisodeIndex() { return currentIndex; }
    public int getEpisodeIndex() { return currentIndex; }
    public int getEpisodeId() { return currentIndex; }
    public int getDramaNum() { return currentIndex; }
    public int getPage() { return currentIndex; }
    public int getScrollPosition() { return currentIndex; }

    public EpisodeDataBean getEpisodeData() { return playList; }
    public EpisodeDataBean getEpisodes() { return playList; }
    public EpisodeDataBean getEpisodeBean() { return playList; }
    public EpisodeDataBean getMDataList() { return playList; }

    public VerticalViewPager getMViewPager() { return viewPager; }
    public void setMViewPager(VerticalViewPager pager) { viewPager = pager; }

    public EpisodeSelection getTabState() { return selection; }

    /** Builds one page of the episode picker for the given episodes of a drama. */
    public Fragment getEpisodeFragment(EpisodeInfoBean videoInfo, List<EpisodeInfoBean> episodes) {
        ChooseEpWithNumFragment fragment = new ChooseEpWithNumFragment();
        fragment.setVideoInfo(videoInfo);
        fragment.getEpisodes().addAll(episodes);
        return fragment;
    }
}
