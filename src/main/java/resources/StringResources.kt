/*
 * Serves strings through a shared Context; getString before context is assigned throws
 * UninitializedPropertyAccessException.
 */
package resources

import android.content.Context

/**
 * Gives code without a Context (such as CalculationData) the app's strings. The Application sets context.
 */
object StringResources {

    lateinit var context: Context

    @JvmStatic
    fun getString(id: Int): String = context.getString(id)
}
