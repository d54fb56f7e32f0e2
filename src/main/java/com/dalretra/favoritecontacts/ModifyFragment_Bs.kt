/*
 * Shows the same six slot buttons as ModifyFragment, using the same layout, but a tap opens
 * CreateLinkActivity for that slot instead of the contact picker. When the view is created, it
 * loads the names C1..C6 and the numbers N1..N6 from "MyPref". Each button whose name is set is
 * relabelled with that name at 20sp. Each listener puts its slot number in sButton and passes it
 * as the "sButton" extra, so CreateLinkActivity receives the slot to work on. No result comes back
 * to this fragment, and it writes nothing to the preferences.
 */
package com.dalretra.favoritecontacts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalretra.favoritecontacts.databinding.FragmentModifyBinding

class ModifyFragment_Bs : Fragment() {

    private var _binding: FragmentModifyBinding? = null
    /**
     * Non-null access to the binding; using it before onCreateView or after onDestroyView throws.
     */
    private val binding get() = _binding!!
    /**
     * Slot of the last tapped button. It is set only in the click listeners and forwarded in the
     * intent; it is not kept in the instance state.
     */
    var sButton: String? = null
    var sC1: String? = null
    var sC2: String? = null
    var sC3: String? = null
    var sC4: String? = null
    var sC5: String? = null
    var sC6: String? = null
    var sN1: String? = null
    var sN2: String? = null
    var sN3: String? = null
    var sN4: String? = null
    var sN5: String? = null
    var sN6: String? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentModifyBinding.inflate(inflater, container, false)
        val root: View = binding.root

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Récupération des préférences partagées
        val settings = requireActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE)
        // These are the same keys that ModifyFragment writes after a contact pick.
        sC1 = settings.getString("C1",null)
        sC2 = settings.getString("C2",null)
        sC3 = settings.getString("C3",null)
        sC4 = settings.getString("C4",null)
        sC5 = settings.getString("C5",null)
        sC6 = settings.getString("C6",null)
        sN1 = settings.getString("N1",null)
        sN2 = settings.getString("N2",null)
        sN3 = settings.getString("N3",null)
        sN4 = settings.getString("N4",null)
        sN5 = settings.getString("N5",null)
        sN6 = settings.getString("N6",null)


        val b1 = binding.button1
        val b2 = binding.button2
        val b3 = binding.button3
        val b4 = binding.button4
        val b5 = binding.button5
        val b6 = binding.button6

        // Same rule as in ModifyFragment: a name that is null or "0" leaves the button's layout
        // text, and set slots use 20sp here rather than 30sp.
        if (sC1 != null && sC1 != "0") {
            b1.text = sC1
            b1.textSize = 20.0F
        }
        if (sC2 != null && sC2 != "0") {
            b2.text = sC2
            b2.textSize = 20.0F
        }
        if (sC3 != null && sC3 != "0") {
            b3.text = sC3
            b3.textSize = 20.0F
        }
        if (sC4 != null && sC4 != "0") {
            b4.text = sC4
            b4.textSize = 20.0F
        }
        if (sC5 != null && sC5 != "0") {
            b5.text = sC5
            b5.textSize = 20.0F
        }
        if (sC6 != null && sC6 != "0") {
            b6.text = sC6
            b6.textSize = 20.0F
        }

        // The six listeners differ only in the slot number they send, from "1" for button1 to "6"
        // for button6.
        b1.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    sButton = "1"
                    val intent = Intent(requireActivity(), CreateLinkActivity::class.java)
                    intent.putExtra("sButton",sButton)
                    startActivity(intent)
                }
            })
        b2.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    sButton = "2"
                    val intent = Intent(requireActivity(), CreateLinkActivity::class.java)
                    intent.putExtra("sButton",sButton)
                    startActivity(intent)
                }
            })
        b3.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    sButton = "3"
                    val intent = Intent(requireActivity(), CreateLinkActivity::class.java)
                    intent.putExtra("sButton",sButton)
                    startActivity(intent)
                }
            })
        b4.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    sButton = "4"
                    val intent = Intent(requireActivity(), CreateLinkActivity::class.java)
                    intent.putExtra("sButton",sButton)
                    startActivity(intent)
                }
            })
        b5.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    sButton = "5"
                    val intent = Intent(requireActivity(), CreateLinkActivity::class.java)
                    intent.putExtra("sButton",sButton)
                    startActivity(intent)
                }
            })
        b6.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    sButton = "6"
                    val intent = Intent(requireActivity(), CreateLinkActivity::class.java)
                    intent.putExtra("sButton",sButton)
                    startActivity(intent)
                }
            })

    }

    /**
     * Clearing the binding stops the fragment from holding the destroyed view hierarchy while the
     * fragment itself stays alive.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
