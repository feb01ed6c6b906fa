package app.instance

/**
 * Makes new instances of one class.
 */
interface Instantiator<T> {
    fun newInstance(): T
}
