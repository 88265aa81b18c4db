/*
 * Stand-in for the recyclical library (not served by a registry): a small working RecyclerView
 * adapter over a DataSource, with only what the app calls.
 */
package com.afollestad.recyclical

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.afollestad.recyclical.datasource.DataSource

open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

class ItemDefinition<IT : Any, VH : ViewHolder>(val itemClass: Class<IT>, val layoutRes: Int) {
    internal var creator: ((View) -> VH)? = null
    internal var binder: (VH.(index: Int, item: IT) -> Unit)? = null

    fun onBind(viewHolderCreator: (View) -> VH, block: VH.(index: Int, item: IT) -> Unit) {
        creator = viewHolderCreator
        binder = block
    }
}

class SetupScope {
    internal var source: DataSource<*>? = null
    internal var manager: RecyclerView.LayoutManager? = null
    val definitions = mutableListOf<ItemDefinition<*, *>>()

    fun withDataSource(dataSource: DataSource<*>) {
        source = dataSource
    }

    fun withLayoutManager(layoutManager: RecyclerView.LayoutManager) {
        manager = layoutManager
    }
}

inline fun <reified IT : Any, VH : ViewHolder> SetupScope.withItem(layoutRes: Int, block: ItemDefinition<IT, VH>.() -> Unit) {
    definitions += ItemDefinition<IT, VH>(IT::class.java, layoutRes).apply(block)
}

fun RecyclerView.setup(block: SetupScope.() -> Unit) {
    val scope = SetupScope().apply(block)
    val dataSource = scope.source!!
    // A scope that never calls withLayoutManager leaves the list with no layout manager in this
    // stub, unlike recyclical, which falls back to a vertical LinearLayoutManager.
    layoutManager = scope.manager
    adapter = RecyclicalAdapter(dataSource, scope.definitions).also { dataSource.adapter = it }
}

@Suppress("UNCHECKED_CAST")
internal class RecyclicalAdapter(
    private val dataSource: DataSource<*>,
    private val definitions: List<ItemDefinition<*, *>>
) : RecyclerView.Adapter<ViewHolder>() {

    override fun getItemCount() = dataSource.size

    override fun getItemViewType(position: Int): Int {
        return definitions.indexOfFirst { it.itemClass.isInstance(dataSource[position]) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val definition = definitions[viewType]
        val view = LayoutInflater.from(parent.context).inflate(definition.layoutRes, parent, false)
        return definition.creator!!(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val definition = definitions[holder.itemViewType] as ItemDefinition<Any, ViewHolder>
        definition.binder?.invoke(holder, position, dataSource[position])
    }
}
