package app.diary;

import androidx.lifecycle.S_2;
import androidx.lifecycle.T_2;
import app.progress.calendar.CalendarData;
import app.progress.calendar.CalendarDataCombiner;
import app.util.tuples.j_2;
import u6.l;

public final class QuadArgAction implements l {
    public final int mode;
    public final S_2 target;
    public final CalendarDataCombiner combiner;
    public final T_2 source1;
    public final T_2 source2;
    public final T_2 source3;
    public final T_2 source4;


    public QuadArgAction(S_2 target, CalendarDataCombiner combiner, T_2 source1, T_2 source2, T_2 source3, T_2 source4, int mode) {
        this.mode = mode;
        this.target = target;
        this.combiner = combiner;
        this.source1 = source1;
        this.source2 = source2;
        this.source3 = source3;
        this.source4 = source4;
    }

    @Override
    public final Object i(Object value) {
        switch (this.mode) {
            case 0:
                Object oParam1 = source1.d();
                Object oParam2 = source2.d();
                Object oParam3 = source3.d();
                Object oParam4 = source4.d();
                combiner.getClass();
                CalendarData result = CalendarDataCombiner.combine(value, oParam1, oParam2, oParam3, oParam4);
                target.k(result);
                break;
            case 1:
                Object oParam1_2 = source1.d();
                Object oParam2_2 = source2.d();
                Object oParam3_2 = source3.d();
                Object oParam4_2 = source4.d();
                combiner.getClass();
                CalendarData result_2 = CalendarDataCombiner.combine(oParam1_2, value, oParam2_2, oParam3_2, oParam4_2);
                target.k(result_2);
                break;
            case 2:
                Object oParam1_3 = source1.d();
                Object oParam2_3 = source2.d();
                Object oParam3_3 = source3.d();
                Object oParam4_3 = source4.d();
                combiner.getClass();
                CalendarData result_3 = CalendarDataCombiner.combine(oParam1_3, oParam2_3, value, oParam3_3, oParam4_3);
                target.k(result_3);
                break;
            case 3:
                Object oParam1_4 = source1.d();
                Object oParam2_4 = source2.d();
                Object oParam3_4 = source3.d();
                Object oParam4_4 = source4.d();
                combiner.getClass();
                CalendarData result_4 = CalendarDataCombiner.combine(oParam1_4, oParam2_4, oParam3_4, value, oParam4_4);
                target.k(result_4);
                break;
            default:
                Object oParam1_5 = source1.d();
                Object oParam2_5 = source2.d();
                Object oParam3_5 = source3.d();
                Object oParam4_5 = source4.d();
                combiner.getClass();
                CalendarData result_5 = CalendarDataCombiner.combine(oParam1_5, oParam2_5, oParam3_5, oParam4_5, value);
                target.k(result_5);
                break;
        }
        return j_2.a;
    }
}
