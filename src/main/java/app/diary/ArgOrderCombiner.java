package app.diary;

import androidx.lifecycle.S_2;
import androidx.lifecycle.T_2;
import app.discover.DiscoverArticleFilter;
import app.util.tuples.j_2;
import u6.l;
import u6.r_2;

public final class ArgOrderCombiner implements l {
    public final int mode;
    public final S_2 target;
    public final r_2 combiner;
    public final T_2 source1;
    public final T_2 source2;
    public final T_2 source3;

    public ArgOrderCombiner(S_2 target, DiscoverArticleFilter combiner, T_2 source1, T_2 source2, T_2 source3, int mode) {
        this.mode = mode;
        this.target = target;
        this.combiner = combiner;
        this.source1 = source1;
        this.source2 = source2;
        this.source3 = source3;
    }

    @Override
    public final Object i(Object value) {
        switch (this.mode) {
            case 0:
                Object oParam1 = source1.d();
                Object oParam2 = source2.d();
                Object oParam3 = source3.d();
                Object result = combiner.e(oParam1, oParam2, value, oParam3);
                target.k(result);
                break;
            case 1:
                Object oParam1_2 = source1.d();
                Object oParam2_2 = source2.d();
                Object oParam3_2 = source3.d();
                Object result_2 = combiner.e(oParam1_2, oParam2_2, oParam3_2, value);
                target.k(result_2);
                break;
            case 2:
                Object oParam1_3 = source1.d();
                Object oParam2_3 = source2.d();
                Object oParam3_3 = source3.d();
                Object result_3 = combiner.e(value, oParam1_3, oParam2_3, oParam3_3);
                target.k(result_3);
                break;
            default:
                Object oParam1_4 = source1.d();
                Object oParam2_4 = source2.d();
                Object oParam3_4 = source3.d();
                Object result_4 = combiner.e(oParam1_4, value, oParam2_4, oParam3_4);
                target.k(result_4);
                break;
        }
        return j_2.a;
    }
}
