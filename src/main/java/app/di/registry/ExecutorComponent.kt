/*
 * Supplies an object whose b method asks the given container for an Executor and returns it
 * wrapped in W_2. The kind picks the q3 class used in the request: 0 a_2, 1 c_2, 2 b_2 and any
 * other d_2. The companion holds one shared instance each for kinds 0 through 3.
 */
package app.di.registry

import E6.W_2
import q3.a_2
import q3.b_2
import q3.c_2
import q3.d_2
import r3.n_2
import app.articles.t_2
import java.util.concurrent.Executor

class ExecutorComponent(val kind: Int) : r3.d_2 {
    override fun b(container: t_2): Any {
        val executor = when (kind) {
            0 -> container.c(n_2(a_2::class.java, Executor::class.java))
            1 -> container.c(n_2(c_2::class.java, Executor::class.java))
            2 -> container.c(n_2(b_2::class.java, Executor::class.java))
            else -> container.c(n_2(d_2::class.java, Executor::class.java))
        } as Executor
        return W_2(executor)
    }

    companion object {
        val blockingExecutor = ExecutorComponent(0)
        val lightweightExecutor = ExecutorComponent(1)
        val backgroundExecutor = ExecutorComponent(2)
        val uiExecutor = ExecutorComponent(3)
    }
}
