package app.binding;

import android.view.View;

import com.galmevex.quasalia.ui.modules.dashboard.progress.ProgressViewModel;

/**
 * Label and value pair for the pledge count of ProgressViewModel. DEFAULT_ID is fixed at 0.
 */
public abstract class AbstractProgressCountBinding extends d0.g_2 {

    public static final int DEFAULT_ID;
    public ProgressViewModel viewModel;
    public final android.widget.TextView label;
    public final android.widget.TextView value;

    static {
        DEFAULT_ID = 0;
    }

    public AbstractProgressCountBinding(Object _bindingComponent, View _root,
        android.widget.TextView label
        , android.widget.TextView value
      ) {
        // 1 matches slot 0, the pledge count live data, in the subclass.
        super(1, _root, _bindingComponent);
        this.label = label;
        this.value = value;
    }


}
