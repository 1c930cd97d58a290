/*
 * Feeds a MediatorLiveData from four inputs. When invoked with a fresh value from one input, it
 * reads the current values of the three stored MutableLiveData sources, passes all four to a
 * four-argument combiner, and sets the combined result on the target. The mode picks which
 * argument position the incoming value takes, so one class can serve as the callback for any of
 * the four inputs.
 */
package app.diary;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import app.discover.DiscoverArticleFilter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class ArgOrderCombiner implements Function1<Object, Object> {
    /**
     * Argument slot for the incoming value: 0 puts it third, 1 fourth, 2 first, and any other
     * value second. The three sources fill the remaining slots in the order source1, source2,
     * source3.
     */
    public final int mode;
    public final MediatorLiveData target;
    /**
     * Declared as Function4 but filled from a DiscoverArticleFilter in the constructor, so that
     * filter type must be a Function4 for the assignment to compile.
     */
    public final Function4 combiner;
    public final MutableLiveData source1;
    public final MutableLiveData source2;
    public final MutableLiveData source3;

    public ArgOrderCombiner(MediatorLiveData target, DiscoverArticleFilter combiner, MutableLiveData source1, MutableLiveData source2, MutableLiveData source3, int mode) {
        this.mode = mode;
        this.target = target;
        this.combiner = combiner;
        this.source1 = source1;
        this.source2 = source2;
        this.source3 = source3;
    }

    @Override
    public final Object invoke(Object value) {
        // Sources are read with getValue at call time, so a source that has never been set passes
        // null to the combiner.
        switch (this.mode) {
            case 0:
                Object oParam1 = source1.getValue();
                Object oParam2 = source2.getValue();
                Object oParam3 = source3.getValue();
                Object result = combiner.invoke(oParam1, oParam2, value, oParam3);
                target.setValue(result);
                break;
            case 1:
                Object oParam1_2 = source1.getValue();
                Object oParam2_2 = source2.getValue();
                Object oParam3_2 = source3.getValue();
                // Example: with sources holding a, b and c and a new value v, mode 1 calls
                // combiner(a, b, c, v).
                Object result_2 = combiner.invoke(oParam1_2, oParam2_2, oParam3_2, value);
                target.setValue(result_2);
                break;
            case 2:
                Object oParam1_3 = source1.getValue();
                Object oParam2_3 = source2.getValue();
                Object oParam3_3 = source3.getValue();
                Object result_3 = combiner.invoke(value, oParam1_3, oParam2_3, oParam3_3);
                target.setValue(result_3);
                break;
            default:
                Object oParam1_4 = source1.getValue();
                Object oParam2_4 = source2.getValue();
                Object oParam3_4 = source3.getValue();
                Object result_4 = combiner.invoke(oParam1_4, value, oParam2_4, oParam3_4);
                target.setValue(result_4);
                break;
        }
        return Unit.INSTANCE;
    }
}
