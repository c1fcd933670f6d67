/*
 * Attaches a group of JS-bridge handlers to a WebFragment's bridge web view. The default
 * registerAll walks the public nested classes of the runtime subclass, finds each one's handle
 * name, builds an instance and registers it under that name. Subclasses may override registerAll
 * and register their handlers by hand.
 */
package cn.dradetec.user.widget.bridge

import android.os.Build

import cn.dradetec.user.ui.web.fragment.WebFragment

import com.github.lzyzsd.jsbridge.BridgeHandler

open class BaseInterface(open val webFragment: WebFragment) {
    private fun getHandleName(clazz: Class<*>): String? {
        val annotations = clazz.annotations
        var handleName = if (annotations.isNotEmpty() && annotations[0] is HandleName) (annotations[0] as HandleName).name else null
        return handleName
    }

    // Instantiates every nested handler class and registers it under its @HandleName
    open fun registerAll() {
        // javaClass is the runtime subclass, so its nested classes are the ones scanned; each must
        // implement BridgeHandler or the cast below throws.
        val classes = javaClass.classes
        classes.forEach {
            val handleName = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                getHandleName(it)
            }else{
                InterfaceUtil.getHandleName(it)
            }

            val handleName1 = InterfaceUtil.getHandleName(it)

            val constructors = it.constructors
            val bridgeHandler : BridgeHandler = if(constructors.isEmpty()){
                it.newInstance() as BridgeHandler
            }else{
                // If the first public constructor takes any parameters it is called with
                // webFragment, otherwise the no-argument newInstance is used; both API branches
                // decide this the same way.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    val constructor = it.constructors[0]
                    if(constructor.parameterCount > 0){
                        it.constructors[0].newInstance(webFragment) as BridgeHandler
                    }else{
                        it.newInstance() as BridgeHandler
                    }
                }else{
                    val constructor = it.constructors[0]
                    val parameterTypes = constructor.parameterTypes
                    if(parameterTypes.isNotEmpty()){
                        it.constructors[0].newInstance(webFragment) as BridgeHandler
                    }else{
                        it.newInstance() as BridgeHandler
                    }
                }

            }

            // A class without a handle name is still instantiated but never registered.
            handleName?.let { name ->
                webFragment.wv_with_bridge.registerHandler(name, bridgeHandler)
            }

        }
    }
}
