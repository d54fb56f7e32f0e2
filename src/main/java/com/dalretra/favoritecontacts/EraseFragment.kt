/*
 * Shows six slot buttons, labelled from the keys "C1" to "C6" in the "MyPref" preferences, and
 * opens EraseLinkActivity for whichever slot is tapped. The preferences are read once in
 * onViewCreated, so the labels only reflect stored values as of when the view was created. Each
 * listener writes its slot number into sButton and passes it on as the "sButton" extra. The layout
 * comes from FragmentModifyBinding.
 */
package com.dalretra.favoritecontacts

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.dalretra.favoritecontacts.databinding.FragmentModifyBinding

class EraseFragment : Fragment() {

    private var _binding: FragmentModifyBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    /**
     * The slot last tapped, from "1" to "6"; each click overwrites it before it is put in the
     * intent.
     */
    var sButton: String? = null
    /**
     * sC1 to sC6 hold the button labels from keys C1 to C6; each is null when its key is absent.
     */
    var sC1: String? = null
    var sC2: String? = null
    var sC3: String? = null
    var sC4: String? = null
    var sC5: String? = null
    var sC6: String? = null
    /**
     * sN1 to sN6 are filled from keys N1 to N6 in the same pass as the labels.
     */
    var sN1: String? = null
    var sN2: String? = null
    var sN3: String? = null
    var sN4: String? = null
    var sN5: String? = null
    var sN6: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentModifyBinding.inflate(inflater, container, false)
        val root: View = binding.root

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Use the requireActivity() function to get the Activity.
        val mPrefs: SharedPreferences =
            requireActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE)
        // This runs in onViewCreated, after onCreateView has set the binding; requireActivity
        // throws if the fragment is not attached.
        sC1 = mPrefs.getString("C1", null)
        sC2 = mPrefs.getString("C2", null)
        sC3 = mPrefs.getString("C3", null)
        sC4 = mPrefs.getString("C4", null)
        sC5 = mPrefs.getString("C5", null)
        sC6 = mPrefs.getString("C6", null)
        sN1 = mPrefs.getString("N1", null)
        sN2 = mPrefs.getString("N2", null)
        sN3 = mPrefs.getString("N3", null)
        sN4 = mPrefs.getString("N4", null)
        sN5 = mPrefs.getString("N5", null)
        sN6 = mPrefs.getString("N6", null)
        val btn1: Button = binding.button1
        val btn2: Button = binding.button2
        val btn3: Button = binding.button3
        val btn4: Button = binding.button4
        val btn5: Button = binding.button5
        val btn6: Button = binding.button6

        // A slot counts as empty when its label is null or the string "0", and then the button
        // keeps its layout text and size. For example, C1 = "Mom" makes button1 show "Mom" at size
        // 20, while C1 = "0" leaves the default.
        if (sC1 != null && sC1 != "0") {
            btn1.text = sC1
            // The float overload of setTextSize uses sp units.
            btn1.setTextSize(20f)
        }

        if (sC2 != null && sC2 != "0") {
            btn2.text = sC2
            btn2.setTextSize(20f)
        }

        if (sC3 != null && sC3 != "0") {
            btn3.text = sC3
            btn3.setTextSize(20f)
        }

        if (sC4 != null && sC4 != "0") {
            btn4.text = sC4
            btn4.setTextSize(20f)
        }

        if (sC5 != null && sC5 != "0") {
            btn5.text = sC5
            btn5.setTextSize(20f)
        }

        if (sC6 != null && sC6 != "0") {
            btn6.text = sC6
            btn6.setTextSize(20f)
        }

        //Buttons On click Listeners
        btn1.setOnClickListener {
            sButton = "1"
            val intentb = Intent(requireActivity(), EraseLinkActivity::class.java)
            //To put extras to review on the new activity
            intentb.putExtra("sButton", sButton)
            startActivity(intentb)
        }

        btn2.setOnClickListener {
            sButton = "2"
            val intentb = Intent(requireActivity(), EraseLinkActivity::class.java)
            //To put extras to review on the new activity
            intentb.putExtra("sButton", sButton)
            startActivity(intentb)
        }

        btn3.setOnClickListener {
            sButton = "3"
            val intentb = Intent(requireActivity(), EraseLinkActivity::class.java)
            //To put extras to review on the new activity
            intentb.putExtra("sButton", sButton)
            startActivity(intentb)
        }

        btn4.setOnClickListener {
            sButton = "4"
            val intentb = Intent(requireActivity(), EraseLinkActivity::class.java)
            //To put extras to review on the new activity
            intentb.putExtra("sButton", sButton)
            startActivity(intentb)
        }

        btn5.setOnClickListener {
            sButton = "5"
            val intentb = Intent(requireActivity(), EraseLinkActivity::class.java)
            //To put extras to review on the new activity
            intentb.putExtra("sButton", sButton)
            startActivity(intentb)
        }

        btn6.setOnClickListener {
            sButton = "6"
            val intentb = Intent(requireActivity(), EraseLinkActivity::class.java)
            //To put extras to review on the new activity
            intentb.putExtra("sButton", sButton)
            startActivity(intentb)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding as DashboardFragment does; reaching binding after this throws.
        _binding = null
    }
}
