package app.interfaces

import com.quaroria.edgegesture.datalayers.model.ActivityModel

/**
 * Reports the activity row that was tapped in the activity picker.
 */
interface ActivityClickListener {
    fun onActivityClick(activityModel: ActivityModel)
}
