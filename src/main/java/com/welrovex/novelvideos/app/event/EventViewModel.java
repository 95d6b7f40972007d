package com.welrovex.novelvideos.app.event;

import com.free.baselib.base.viewmodel.BaseViewModel;
import com.free.baselib.callback.livedata.event.EventLiveData;
import com.welrovex.novelvideos.data.response.UpdateVersionBean;

import net.sydalor.ListDataUiState;
import net.sydalor.ResultUiState;

/**
 * Holds the app-wide EventLiveData channels. It is shared through AppEventHub.getEventViewModel,
 * so observers on different screens receive the same events. Callers reach each channel under the
 * names below; a channel set under one name and observed under another is one field.
 */
public final class EventViewModel extends BaseViewModel {

    public final EventLiveData<String> eventOne = new EventLiveData<>();

    public final EventLiveData<ResultUiState<?>> eventTwo = new EventLiveData<>();

    public final EventLiveData<ListDataUiState<?>> listEvents = new EventLiveData<>();

    public final EventLiveData<String> eventThree = new EventLiveData<>();

    public final EventLiveData<UpdateVersionBean> eventFour = new EventLiveData<>();

    public final EventLiveData<String> eventFive = new EventLiveData<>();

    public final EventLiveData<Boolean> eventSix = new EventLiveData<>();

    public final EventLiveData<Boolean> eventSeven = new EventLiveData<>();

    public final EventLiveData<Boolean> eventEight = new EventLiveData<>();

    public final EventLiveData<Object> signEvent = new EventLiveData<>();

    /** The main page is shown: the home feed loads. */
    public EventLiveData<String> getLiveEvent() { return eventOne; }
    public EventLiveData<String> getMainPageEvent() { return eventOne; }
    public EventLiveData<String> getReloadEvent() { return eventOne; }
    public EventLiveData<String> getHomeEvents() { return eventOne; }

    /** Result of the recently watched request, shared by both home screens. */
    public EventLiveData<ResultUiState<?>> getResultLiveData() { return eventTwo; }
    public EventLiveData<ResultUiState<?>> getHomeEvent() { return eventTwo; }
    public EventLiveData<ResultUiState<?>> getRefreshEvents() { return eventTwo; }

    /** The gender label chosen on the gender page. */
    public EventLiveData<String> getEvent_init_sex() { return eventThree; }
    public EventLiveData<String> getUserEvents() { return eventThree; }

    public EventLiveData<UpdateVersionBean> getUpdateVersion() { return eventFour; }
    public EventLiveData<UpdateVersionBean> getUserDataEvent() { return eventFour; }

    /** "1" once the user info loaded, "0" when it failed. */
    public EventLiveData<String> getLoginStateLiveData() { return eventFive; }
    public EventLiveData<String> getUnreadEvent() { return eventFive; }

    /** Whether the app config loaded. */
    public EventLiveData<Boolean> getIsConfigLatest() { return eventSix; }
    public EventLiveData<Boolean> getLoginEvent() { return eventSix; }

    public EventLiveData<Boolean> getIsConfigLatestAlt() { return eventSeven; }

    public EventLiveData<Boolean> getLoginOut() { return eventEight; }
}
