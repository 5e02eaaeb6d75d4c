package app.ui.adapter

import a6.i_2
import refresh.LoadMoreView
import u5.e_2

class MultiTypeAdapter : e_2(ArrayList()), i_2 {

    init {
        // Configures the load-more module and then disables a flag through d0, keeping the order
        // as written.
        K().w(LoadMoreView())
        d0(false)

        K().t(true)
        K().v(false)
    }
}
