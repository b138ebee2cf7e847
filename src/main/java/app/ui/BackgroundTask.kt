package app.ui

import android.os.Handler

// taskToDo selects which piece of work run() performs on objectToDoWith
class BackgroundTask(val objectToDoWith: Any, val taskToDo: Int): Runnable {

    /**
     * A plain Runnable selects task 0, which reposts it after 100 ms.
     */
    constructor(runnable: Runnable) : this(runnable, 0)

    override fun run() {
        when (taskToDo) {
            0 -> {
                // Handler() binds to the calling thread's Looper, so this task must run on a
                // thread that has one.
                Handler().postDelayed(objectToDoWith as Runnable, 100)
            }
        }
    }
}
