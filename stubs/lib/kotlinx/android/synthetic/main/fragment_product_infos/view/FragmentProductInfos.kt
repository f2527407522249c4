// Stand-in for the views of fragment_product_infos that the unserved kotlin-android-extensions plugin generated: only the ones this app uses.
package kotlinx.android.synthetic.main.fragment_product_infos.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.quaranix.thinbonding.myapplication.R

val View.ulSpecsRecyclerView: RecyclerView get() = findViewById(R.id.ulSpecsRecyclerView)
