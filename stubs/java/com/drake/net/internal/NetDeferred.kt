// Stand-in for Drake Net (com.drake.net), which no registry here serves: the Deferred a Get/Post returns.
package com.drake.net.internal

import kotlinx.coroutines.Deferred

class NetDeferred<M>(private val deferred: Deferred<M>) : Deferred<M> by deferred
