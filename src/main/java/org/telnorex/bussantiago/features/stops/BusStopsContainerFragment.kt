/*
 * Shows a tab layout bound to a view pager, titled with the route name from the fragment's
 * BusStopsArgs, which also feed the pager adapter built on the child fragment manager.
 */
package org.telnorex.bussantiago.features.stops

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import databinding.BusstopscontainerFragmentBinding

class BusStopsContainerFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so the !! uses rely on being called in
     * that window.
     */
    private var binding: BusstopscontainerFragmentBinding? = null

    companion object {

        const val INITIAL_INDEX = 0

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = BusstopscontainerFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws if the argument is absent or another type, because the cast is non-nullable.
        val args: BusStopsArgs = arguments?.get("bus_stops_args_key") as BusStopsArgs
        setToolbarTitle(this, args.routeName, true)

        binding!!.stopsViewPager.adapter =
            BusStopsPagerAdapter(args, requireContext(), childFragmentManager)

        // Runs after the adapter is set, so the tabs are filled from its pages.
        binding!!.stopsTabLayout.setupWithViewPager(binding!!.stopsViewPager)
    }
}
