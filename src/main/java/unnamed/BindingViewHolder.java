package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BindingViewHolder<B extends Binding> extends RecyclerView.ViewHolder {
    public final B binding;

    /**
     * The cast to B is checked only against Binding, so a wrong subclass fails later, wherever B
     * is used.
     */
    public BindingViewHolder(@NonNull ViewGroup viewGroup, @NonNull Class<B> viewBindingClass) {
        this((B) ViewBindingUtil.c(
                viewBindingClass,
                LayoutInflater.from(viewGroup.getContext()),
                viewGroup, false));
    }

    private BindingViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
