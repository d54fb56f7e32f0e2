/*
 * Inflates the FragmentHomeBinding layout and returns its root, with no listeners or data of its
 * own. The binding is held only between onCreateView and onDestroyView, where it is cleared so
 * that no destroyed view stays referenced.
 */
package com.dalretra.favoritecontacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalretra.favoritecontacts.databinding.FragmentHomeBinding

class HomeFragment_Ex : Fragment() {

    private var _binding: FragmentHomeBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        val root: View = binding.root

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
