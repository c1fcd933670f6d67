package cn.dradetec.user.widget.bridge

/**
 * Name under which BaseInterface.registerAll registers a nested BridgeHandler class with the
 * page's JS bridge; read by reflection, so it is kept at run time.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class HandleName(val name: String)
