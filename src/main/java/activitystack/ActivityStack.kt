package activitystack

import android.app.Activity
import java.util.LinkedList

/** The activities in the order they were created (ActivityLifecycleWatcher mode 1 keeps it). */
object ActivityStack {
    val activities = LinkedList<Activity>()
}
