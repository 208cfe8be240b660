// Stand-in for the Kotlin Android extensions' synthetic views of layout playback_land_view, on a View (found by R.id).
package kotlinx.android.synthetic.main.playback_land_view.view

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.videogo.back.R

/**
 * A missing view throws at access here, through !!, where the Kotlin Android extensions hand back
 * null.
 */
val View.land_playback_back_text: TextView get() = findViewById<TextView>(R.id.land_playback_back_text)!!
val View.land_playback_time_text: TextView get() = findViewById<TextView>(R.id.land_playback_time_text)!!
val View.land_play_button: Button get() = findViewById<Button>(R.id.land_play_button)!!
val View.land_sound_button: Button get() = findViewById<Button>(R.id.land_sound_button)!!
val View.land_speed_button: Button get() = findViewById<Button>(R.id.land_speed_button)!!
val View.land_quality_button: Button get() = findViewById<Button>(R.id.land_quality_button)!!
val View.land_fisheye_button: Button get() = findViewById<Button>(R.id.land_fisheye_button)!!
val View.land_forward_button: Button get() = findViewById<Button>(R.id.land_forward_button)!!
val View.land_capture_button: Button get() = findViewById<Button>(R.id.land_capture_button)!!
val View.land_record_button: Button get() = findViewById<Button>(R.id.land_record_button)!!
val View.land_share_button: Button get() = findViewById<Button>(R.id.land_share_button)!!
val View.land_collect_button: Button get() = findViewById<Button>(R.id.land_collect_button)!!
