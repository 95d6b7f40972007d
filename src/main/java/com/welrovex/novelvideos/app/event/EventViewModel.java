package com.welrovex.novelvideos.app.event;

import com.free.baselib.base.viewmodel.BaseViewModel;
import com.free.baselib.callback.livedata.event.EventLiveData;

/**
 * Holds the app-wide EventLiveData channels. It is shared through AppEventHub.getEventViewModel,
 * so observers on different screens receive the same events.
 */
public final class EventViewModel extends BaseViewModel {

    public final EventLiveData eventOne = new EventLiveData();

    public final EventLiveData eventTwo = new EventLiveData();

    {
        // This instance is created but not kept
        new EventLiveData();
    }

    public final EventLiveData eventThree = new EventLiveData();

    public final EventLiveData eventFour = new EventLiveData();

    public final EventLiveData eventFive = new EventLiveData();

    public final EventLiveData eventSix = new EventLiveData();

    public final EventLiveData eventSeven = new EventLiveData();

    public final EventLiveData eventEight = new EventLiveData();

}
