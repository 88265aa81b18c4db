/*
 * Stand-in for the recyclical library's data source (not served by a registry): a list that tells
 * the adapter set up over it when it changes.
 */
package com.afollestad.recyclical.datasource

import androidx.recyclerview.widget.RecyclerView

class DataSource<T : Any>(private val items: MutableList<T>) {
    internal var adapter: RecyclerView.Adapter<*>? = null

    val size get() = items.size

    operator fun get(index: Int): T = items[index]

    fun clear() {
        items.clear()
        adapter?.notifyDataSetChanged()
    }

    fun addAll(newItems: Collection<T>) {
        items.addAll(newItems)
        adapter?.notifyDataSetChanged()
    }

    fun invalidateAt(index: Int) {
        adapter?.notifyItemChanged(index)
    }

    fun invalidateAll() {
        adapter?.notifyDataSetChanged()
    }

    fun toList(): List<T> = items.toList()
}

fun <T : Any> dataSourceTypedOf(items: MutableList<T>) = DataSource(items)
