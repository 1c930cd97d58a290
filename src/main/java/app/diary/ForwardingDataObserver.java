/*
 * RecyclerView adapter observer that runs one no-argument action whenever the adapter reports any
 * change: a full change, or a range that was changed, inserted, moved or removed. Positions,
 * counts and payloads are ignored, and the action runs once per notification.
 */
package app.diary;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.functions.Function0;

public final class ForwardingDataObserver extends RecyclerView.AdapterDataObserver {
    /**
     * Every callback switches on this value, but both branches invoke the same action, so any mode
     * gives the same behaviour.
     */
    public final int mode;
    public final Function0<?> action;

    public ForwardingDataObserver(Function0<?> action, int mode) {
        this.mode = mode;
        this.action = action;
    }

    @Override // RecyclerView.AdapterDataObserver
    public final void onChanged() {
        switch (this.mode) {
            case 0:
                this.action.invoke();
                return;
            default:
                this.action.invoke();
                return;
        }
    }

    @Override // RecyclerView.AdapterDataObserver
    public final void onItemRangeChanged(int start, int count, Object payload) {
        switch (this.mode) {
            case 0:
                this.action.invoke();
                return;
            default:
                this.action.invoke();
                return;
        }
    }

    @Override // RecyclerView.AdapterDataObserver
    public final void onItemRangeInserted(int start, int count) {
        switch (this.mode) {
            case 0:
                this.action.invoke();
                return;
            default:
                this.action.invoke();
                return;
        }
    }

    @Override // RecyclerView.AdapterDataObserver
    public final void onItemRangeMoved(int from, int to, int count) {
        switch (this.mode) {
            case 0:
                this.action.invoke();
                return;
            default:
                this.action.invoke();
                return;
        }
    }

    @Override // RecyclerView.AdapterDataObserver
    public final void onItemRangeRemoved(int start, int count) {
        switch (this.mode) {
            case 0:
                this.action.invoke();
                return;
            default:
                this.action.invoke();
                return;
        }
    }
}
