/*
 * Supplies four fixed ComponentFactory instances for blocking, lightweight, background and UI
 * work. Each one asks the LazyViewModel passed to create for the Executor bound under its
 * qualifier, then wraps it in an ExecutorDispatcher. The private constructor limits the factories
 * to these companion values, and every create call builds a new dispatcher.
 */
package app.concurrency

import E6.ExecutorDispatcher
import app.articles.LazyViewModel
import q3.BackgroundQualifier
import q3.BlockingQualifier
import q3.LightweightQualifier
import q3.UiQualifier
import r3.ComponentFactory
import r3.Qualified
import java.util.concurrent.Executor

class ExecutorFactory private constructor(private val init: LazyViewModel.() -> Any) : ComponentFactory {
    /**
     * Runs the stored lambda with viewModel as its receiver, so this.get inside each factory
     * resolves against that view model; the result is typed Any.
     */
    override fun create(viewModel: LazyViewModel): Any {
        return init.invoke(viewModel)
    }
    companion object {
        val BLOCKING_EXECUTOR = ExecutorFactory {
            // The cast throws ClassCastException if the object bound under this key is not an
            // Executor.
            val executor = this.get(Qualified(BlockingQualifier::class.java, Executor::class.java)) as Executor
            ExecutorDispatcher(executor)
        }
        val LIGHTWEIGHT_EXECUTOR = ExecutorFactory {
            val executor = this.get(Qualified(LightweightQualifier::class.java, Executor::class.java)) as Executor
            ExecutorDispatcher(executor)
        }
        val BACKGROUND_EXECUTOR = ExecutorFactory {
            val executor = this.get(Qualified(BackgroundQualifier::class.java, Executor::class.java)) as Executor
            ExecutorDispatcher(executor)
        }
        val UI_EXECUTOR =
            ExecutorFactory {
                val executor = this.get(Qualified(UiQualifier::class.java, Executor::class.java)) as Executor
                ExecutorDispatcher(executor)
            }

    }
}
