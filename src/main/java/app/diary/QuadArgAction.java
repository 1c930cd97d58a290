/*
 * Mediator callback that recomputes CalendarData from five inputs whenever one of them emits. It
 * reads the current values of four LiveData sources, inserts the incoming value at the position
 * given by mode, and sets the result of CalendarDataCombiner.combine on the target. A single class
 * can therefore serve every one of the five inputs, with each use distinguished only by mode.
 */
package app.diary;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import app.progress.calendar.CalendarData;
import app.progress.calendar.CalendarDataCombiner;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class QuadArgAction implements Function1<Object, Object> {
    /**
     * Position of the incoming value among combine's five arguments: 0 first, 1 second, 2 third, 3
     * fourth, any other value fifth. source1 to source4 fill the remaining slots in order.
     * Example: mode 2 with sources holding a, b, c and d and a new value v calls combine(a, b, v,
     * c, d).
     */
    public final int mode;
    public final MediatorLiveData target;
    /**
     * Never used to make the call, because combine is reached statically. The field only matters
     * through the getClass null checks below.
     */
    public final CalendarDataCombiner combiner;
    public final LiveData source1;
    public final LiveData source2;
    public final LiveData source3;
    public final LiveData source4;


    public QuadArgAction(MediatorLiveData target, CalendarDataCombiner combiner, LiveData source1, LiveData source2, LiveData source3, LiveData source4, int mode) {
        this.mode = mode;
        this.target = target;
        this.combiner = combiner;
        this.source1 = source1;
        this.source2 = source2;
        this.source3 = source3;
        this.source4 = source4;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0:
                // Values are read at call time, so a source that has not emitted yet gives null to
                // combine.
                Object oParam1 = source1.getValue();
                Object oParam2 = source2.getValue();
                Object oParam3 = source3.getValue();
                Object oParam4 = source4.getValue();
                // getClass() is discarded and only throws NullPointerException when combiner is
                // null, before any result is computed.
                combiner.getClass();
                CalendarData result = CalendarDataCombiner.combine(value, oParam1, oParam2, oParam3, oParam4);
                // The target receives a freshly combined CalendarData on each emission from any
                // input, so no partial update is kept between calls.
                target.setValue(result);
                break;
            case 1:
                Object oParam1_2 = source1.getValue();
                Object oParam2_2 = source2.getValue();
                Object oParam3_2 = source3.getValue();
                Object oParam4_2 = source4.getValue();
                combiner.getClass();
                CalendarData result_2 = CalendarDataCombiner.combine(oParam1_2, value, oParam2_2, oParam3_2, oParam4_2);
                target.setValue(result_2);
                break;
            case 2:
                Object oParam1_3 = source1.getValue();
                Object oParam2_3 = source2.getValue();
                Object oParam3_3 = source3.getValue();
                Object oParam4_3 = source4.getValue();
                combiner.getClass();
                CalendarData result_3 = CalendarDataCombiner.combine(oParam1_3, oParam2_3, value, oParam3_3, oParam4_3);
                target.setValue(result_3);
                break;
            case 3:
                Object oParam1_4 = source1.getValue();
                Object oParam2_4 = source2.getValue();
                Object oParam3_4 = source3.getValue();
                Object oParam4_4 = source4.getValue();
                combiner.getClass();
                CalendarData result_4 = CalendarDataCombiner.combine(oParam1_4, oParam2_4, oParam3_4, value, oParam4_4);
                target.setValue(result_4);
                break;
            default:
                Object oParam1_5 = source1.getValue();
                Object oParam2_5 = source2.getValue();
                Object oParam3_5 = source3.getValue();
                Object oParam4_5 = source4.getValue();
                combiner.getClass();
                CalendarData result_5 = CalendarDataCombiner.combine(oParam1_5, oParam2_5, oParam3_5, oParam4_5, value);
                target.setValue(result_5);
                break;
        }
        return Unit.INSTANCE;
    }
}
