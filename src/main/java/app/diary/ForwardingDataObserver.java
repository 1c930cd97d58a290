package app.diary;

import F0.d0_2;
import u6.a_2;

public final class ForwardingDataObserver extends d0_2 {
    public final int mode;
    public final a_2 action;

    public ForwardingDataObserver(a_2 action, int mode) {
        this.mode = mode;
        this.action = action;
    }

    @Override // F0.d0_2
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

    @Override // F0.d0_2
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

    @Override // F0.d0_2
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

    @Override // F0.d0_2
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

    @Override // F0.d0_2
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
