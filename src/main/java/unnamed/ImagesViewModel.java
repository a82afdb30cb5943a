package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.vallenix.android.pickimage.Image;

import java.util.List;

/** The picking page's selection, which the album grid observes. */
public final class ImagesViewModel extends ViewModel {
    public final MutableLiveData<List<Image>> selectingImages = new MutableLiveData<>();
}
