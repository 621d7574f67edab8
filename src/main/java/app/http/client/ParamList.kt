package app.http.client

/**
 * The request fields in the order they were added.
 */
class ParamList : Iterable<Param> {
    /**
     * Duplicate names are kept; nothing here merges or sorts them.
     */
    val params = ArrayList<Param>()

    fun add(param: Param) {
        params.add(param)
    }

    override fun iterator(): Iterator<Param> = params.iterator()
}
