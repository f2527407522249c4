// Stand-in for the views of fragment_folder_choosing that the unserved kotlin-android-extensions plugin generated: only the ones this app uses.
package kotlinx.android.synthetic.main.fragment_folder_choosing.view

import android.view.View
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import com.quaranix.thinbonding.myapplication.R

val View.recycler_view: RecyclerView get() = findViewById(R.id.recycler_view)
val View.folderChoosingCancelButton: Button get() = findViewById(R.id.folderChoosingCancelButton)
val View.folderChoosingAddFolderButton: Button get() = findViewById(R.id.folderChoosingAddFolderButton)
