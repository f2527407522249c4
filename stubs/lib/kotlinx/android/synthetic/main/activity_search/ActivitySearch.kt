// Stand-in for the views of activity_search that the unserved kotlin-android-extensions plugin generated: only the ones this app uses.
package kotlinx.android.synthetic.main.activity_search

import android.app.Activity
import android.widget.EditText
import android.widget.RadioGroup

import com.quaranix.thinbonding.myapplication.R

val Activity.searchActivityEditText: EditText get() = findViewById(R.id.searchActivityEditText)
val Activity.searchRadioGroup: RadioGroup get() = findViewById(R.id.searchRadioGroup)
