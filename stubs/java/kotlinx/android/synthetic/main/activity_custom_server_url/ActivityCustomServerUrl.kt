// Stand-in for the Kotlin Android extensions' synthetic views of layout activity_custom_server_url (found by R.id).
package kotlinx.android.synthetic.main.activity_custom_server_url

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.videogo.user.R
import com.videogo.widget.TitleBar

/**
 * Each access calls findViewById anew; the Kotlin Android extensions cache the views they find.
 */
val Activity.title_bar: TitleBar get() = findViewById<TitleBar>(R.id.title_bar)!!
val Activity.recycler_view: RecyclerView get() = findViewById<RecyclerView>(R.id.recycler_view)!!
val Activity.custom_service_url: EditText get() = findViewById<EditText>(R.id.custom_service_url)!!
val Activity.add_service_url: Button get() = findViewById<Button>(R.id.add_service_url)!!
val Activity.restart: Button get() = findViewById<Button>(R.id.restart)!!
val Activity.push_register_json: TextView get() = findViewById<TextView>(R.id.push_register_json)!!
val Activity.crash_btn: Button get() = findViewById<Button>(R.id.crash_btn)!!
