package app.util

object TypeNames {
    /** The name of [type] as source code writes it: arrays of classes as their component name with [] per dimension. */
    @JvmStatic
    fun render(type: java.lang.reflect.Type): String {
        if (type is Class<*> && type.isArray) {
            var component: Class<*> = type
            var dimensions = 0
            while (component.isArray) {
                component = component.componentType
                dimensions++
            }
            return component.name + "[]".repeat(dimensions)
        }
        return if (type is Class<*>) type.name else type.toString()
    }

    @JvmStatic
    fun toTypeName(type: java.lang.reflect.Type): String = render(type)
}
