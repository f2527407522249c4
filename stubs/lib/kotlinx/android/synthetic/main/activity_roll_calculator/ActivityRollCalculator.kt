// Stand-in for the views of activity_roll_calculator that the unserved kotlin-android-extensions plugin generated: only the ones this app uses.
package kotlinx.android.synthetic.main.activity_roll_calculator

import android.app.Activity
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView

import com.quaranix.thinbonding.myapplication.R

/**
 * Each of these getters calls findViewById on every access, whereas the plugin's generated code
 * caches the views per activity.
 */
val Activity.radio_group: RadioGroup get() = findViewById(R.id.radio_group)
val Activity.width_value: EditText get() = findViewById(R.id.width_value)
val Activity.length_value: EditText get() = findViewById(R.id.length_value)
val Activity.price_value: EditText get() = findViewById(R.id.price_value)
val Activity.width_measure: TextView get() = findViewById(R.id.width_measure)
val Activity.length_measure: TextView get() = findViewById(R.id.length_measure)
val Activity.price_measure: TextView get() = findViewById(R.id.price_measure)
val Activity.squareYards: TextView get() = findViewById(R.id.squareYards)
val Activity.squareMeters: TextView get() = findViewById(R.id.squareMeters)
val Activity.msi: TextView get() = findViewById(R.id.msi)
val Activity.squareYardsValue: TextView get() = findViewById(R.id.squareYardsValue)
val Activity.squareMetersValue: TextView get() = findViewById(R.id.squareMetersValue)
val Activity.msiValue: TextView get() = findViewById(R.id.msiValue)
