/*
 * Reads the HandleName annotation of a class through Java reflection and gives back its name, or
 * null when the class carries no such annotation.
 */
package cn.dradetec.user.widget.bridge

/**
 * Reflection helper for the JS bridge interfaces.
 */
object InterfaceUtil {
    /**
     * The @HandleName of a handler class wherever it stands among the class's annotations, or
     * null when the class has none.
     */
    @JvmStatic
    fun getHandleName(clazz: Class<*>): String? {
        return clazz.getAnnotation(HandleName::class.java)?.name
    }
}
