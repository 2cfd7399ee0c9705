/*
 * Provides StringBuilder helpers: two builders that create a builder, run a block on it and return
 * its text, and chainable append helpers that add values, some followed by '\n', and return the
 * same builder.
 */
package app.util

/**
 * DeprecationLevel.ERROR turns any call into a compile error, and ReplaceWith lets the IDE rewrite
 * it as append(obj).
 */
@Deprecated(
  message = "Use append(value: Any?) instead",
  replaceWith = ReplaceWith(expression = "append(value = obj)"),
  level = DeprecationLevel.ERROR
)
public fun StringBuilder.appendValue(obj: Any?): StringBuilder {
  return this.append(obj)
}

public inline fun buildString(block: StringBuilder.() -> Unit): String {
  val builder = StringBuilder()
  block(builder)
  return builder.toString()
}

/**
 * Построение строки с capacity.
 */
public inline fun buildStringWithCapacity(capacity: Int, block: (StringBuilder) -> Unit): String {
  // capacity only presizes the buffer; a negative capacity makes the StringBuilder constructor
  // throw NegativeArraySizeException.
  val builder = StringBuilder(capacity)
  block(builder)
  return builder.toString()
}

/**
 * Добавление массива строк.
 */
public inline fun StringBuilder.appendStrings(vararg strings: String): StringBuilder {
  for (element in strings) {
    this.append(element)
  }
  return this
}

/**
 * Добавление массива объектов.
 */
public inline fun StringBuilder.appendObjects(vararg objects: Any?): StringBuilder {
  // Elements are appended in argument order, and a null element adds the text "null".
  for (element in objects) {
    this.append(element)
  }
  return this
}

/**
 * Добавление с переносом строки.
 */
public inline fun StringBuilder.appendNewline(): StringBuilder {
  // Adds just '\n', never the platform line separator.
  return this.append('\n')
}

/**
 * Добавление строки + перенос.
 */
public inline fun StringBuilder.appendLine(str: CharSequence?): StringBuilder {
  // A null str adds "null" before the newline, so appendLine(null) adds "null\n".
  return this.append(str).append('\n')
}

/**
 * Добавление строки + перенос (вариант для String).
 */
public inline fun StringBuilder.appendStringLine(str: String?): StringBuilder {
  return this.append(str).append('\n')
}

/**
 * Добавление объекта + перенос.
 */
public inline fun StringBuilder.appendObjectLine(obj: Any?): StringBuilder {
  return this.append(obj).append('\n')
}

/**
 * Добавление данных из массива.
 */
public inline fun StringBuilder.appendCharsLine(chars: CharArray): StringBuilder {
  // The whole array is appended before the newline, so ['a', 'b'] adds "ab\n".
  return this.append(chars).append('\n')
}

/**
 * Добавление символа + перенос (вариант для char).
 */
public inline fun StringBuilder.appendCharLine(c: Char): StringBuilder {
  return this.append(c).append('\n')
}

/**
 * Добавление boolean + перенос.
 */
public inline fun StringBuilder.appendBooleanLine(`value`: Boolean): StringBuilder {
  // value is appended as "true" or "false".
  return this.append(`value`).append('\n')
}
