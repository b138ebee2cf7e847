package di

import android.app.Application
import android.content.Context

import org.koin.core.module.Module
import org.koin.dsl.bind

/**
 * Being a (Module) -> Unit, it can be applied to a module like a configuration lambda.
 */
class ContextModule(
    val context: Context,
) : (Module) -> Unit {

    override fun invoke(module: Module) {
        // The context is registered as a singleton that also answers for Application.
        module.single<Context> { context } bind Application::class
    }
}
