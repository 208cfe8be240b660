// Stand-in for the Kotlin Android extensions' synthetic views of layout user_activity_one_key_register_fail (found by R.id).
package kotlinx.android.synthetic.main.user_activity_one_key_register_fail

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.videogo.user.R
import com.videogo.widget.TitleBar

val Activity.title_bar: TitleBar get() = findViewById<TitleBar>(R.id.title_bar)!!
val Activity.loading_bg: View get() = findViewById<View>(R.id.loading_bg)!!
val Activity.loading_iv: ImageView get() = findViewById<ImageView>(R.id.loading_iv)!!
val Activity.loading_tv: TextView get() = findViewById<TextView>(R.id.loading_tv)!!
