package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public class BindingViewHolder<B extends ViewBinding> extends RecyclerView.ViewHolder {
    public final B binding;

    /**
     * The cast to B is checked only against ViewBinding, so a wrong subclass fails later, wherever B
     * is used.
     */
    public BindingViewHolder(@NonNull ViewGroup viewGroup, @NonNull Class<B> viewBindingClass) {
        this((B) ViewBindingUtil.inflateBinding(
                viewBindingClass,
                LayoutInflater.from(viewGroup.getContext()),
                viewGroup, false));
    }

    private BindingViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
