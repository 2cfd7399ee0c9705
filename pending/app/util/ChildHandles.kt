package app.util

/** Holds a value together with an array of [ChildNode]s. */
class ChildHandles<E>(
  @JvmField val result: Any?,
  @JvmField val children: Array<ChildNode<E>>
)
