package unnamed

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads the image at url (a web address or a file path) into this view. */
fun ImageView.load(url: String?) {
    Glide.with(this).load(url).into(this)
}
