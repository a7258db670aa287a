/*
 * Shows a screen of category buttons built from a fixed in-code list of playlist entries grouped
 * by their teacher value, and routes taps onward. onViewCreated may first send the user to the
 * intro destination, then fills recyclerItemModels, groups it into an insertion-ordered map and
 * adds one button per key. A button tap filters the same list by its key, refills the top-level
 * selectedCategoryList and navigates to the playlist destination, so that list is the hand-off to
 * the next screen. The view binding is live only from onCreateView to onDestroyView. A separate
 * button opens a popup menu whose icons are forced visible, by reflection below Android 10.
 */
package com.nordabex.engvid.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupMenu

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.nordabex.engvid.R
import com.nordabex.engvid.data.PlayListModel
import com.nordabex.engvid.databinding.FlexLayoutBinding
import com.nordabex.engvid.utils.SharedPreferenceAlways
import com.google.android.material.button.MaterialButton

import dagger.hilt.android.AndroidEntryPoint

/**
 * Shared between screens: the category button handler replaces its contents before navigating to
 * the playlist destination; it is mutated in place and never reassigned here, so any holder of the
 * same reference sees the new entries.
 */
var selectedCategoryList: ArrayList<PlayListModel> = ArrayList()

/**
 * The property already compiles to a JVM getter named getSelectedCategoryList, so this function
 * needs a different JVM name to avoid a signature clash; Kotlin callers still call
 * getSelectedCategoryList().
 */
@JvmName("readSelectedCategoryList")
fun getSelectedCategoryList(): ArrayList<PlayListModel> = selectedCategoryList

@AndroidEntryPoint(Fragment::class)
class FlexLayoutFragment : Hilt_FlexLayoutFragment() {

    /**
     * Backing field for the view binding; non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FlexLayoutBinding? = null
    /**
     * Rebuilt on every onViewCreated and read later by the button click handlers to filter by
     * category.
     */
    private val recyclerItemModels = ArrayList<PlayListModel>()

    /**
     * Throws NullPointerException if read outside the onCreateView to onDestroyView window.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FlexLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context: Context = requireContext()
        // The flag defaults to true, so with nothing stored the user is sent to the intro; the
        // rest of this method still runs and builds the buttons.
        if (SharedPreferenceAlways(context).getValueBoolean("splashOnce", true)) {
            findNavController().navigate(R.id.action_nav_category_flex_to_app_intro)
        }
        // The fragment instance, and this list, outlive its view, so clearing before refilling
        // keeps a recreated view, for example on returning from the back stack, from doubling
        // every entry.
        recyclerItemModels.clear()
        initPlaylistModels()
        // mutableMapOf keeps insertion order, so buttons appear in the order each key is first
        // seen: entries with keys A, B, A give keys [A, B], with A's list holding two entries.
        val resultMap = mutableMapOf<String, MutableList<PlayListModel>>()
        for (item in recyclerItemModels) {
            if (resultMap.containsKey(item.teacher)) {
                resultMap[item.teacher]?.add(item)
            } else {
                resultMap[item.teacher] = mutableListOf(item)
            }
        }
        val flexboxLayoutAmount = binding.flexboxLayoutAmount
        // Drops buttons from any earlier pass before the new set is added.
        flexboxLayoutAmount.removeAllViews()

        resultMap.keys.forEach { category ->
            try {
                flexboxLayoutAmount.addView(
                    this.codeButtonWithColorCategory(
                        category,
                        "#e6e6e6",
                        flexboxLayoutAmount.context
                    )
                )
            } catch (e: Exception) {
                flexboxLayoutAmount.addView(
                    this.codeButtonWithColorCategory(
                        category,
                        "#e6e6e6",
                        flexboxLayoutAmount.context
                    )
                )
            }
        }
        binding.menuDashboard.setOnClickListener { v: View? -> showPopupMenu(v!!) }
        binding.btnBookmark.setOnClickListener { v: View? ->
            findNavController().navigate(R.id.action_nav_category_flex_to_nav_fav)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy held by the binding, since the fragment itself can stay
        // alive without a view.
        _binding = null
    }

    /**
     * Appends a fixed catalogue; the order here decides both the button order and the order of
     * entries placed in selectedCategoryList.
     */
    private fun initPlaylistModels() {
        recyclerItemModels.apply {
            add(PlayListModel("James", "Learn English with James", "PL1MxVBsQo85pZXMyUuh-4tXB4Zv2oMDOS"))
            add(PlayListModel("James", "Have Great Conversations", "PL1MxVBsQo85qo3qUIS4W1us13EnDt8nVA"))
            add(PlayListModel("James", "Speaking English", "PL1MxVBsQo85r0c30_dRS54444vIKWrCju"))
            add(PlayListModel("James", "How to LEARN ENGLISH", "PL1MxVBsQo85qbTHKgEgpCh7ytX9uyIsYY"))
            add(PlayListModel("James", "Learn English Vocabulary", "PL1MxVBsQo85q6Yb2v9hLIurN6nm7vTBMi"))
            add(PlayListModel("James", "English Grammar", "PL1MxVBsQo85rDkYYIaWxScsAFSk6vj90N"))

            add(PlayListModel("Gill", "Learn English with Gill", "PLjvCo2ax1ZUdXCO23ICAF0H3N9c35SWfv"))
            add(PlayListModel("Gill", "English Pronunciation With Gill", "PLjvCo2ax1ZUeo8MifSBdvIF6eWa1efPdr"))
            add(PlayListModel("Gill", "Poetry with Gill", "PLjvCo2ax1ZUec55HG7h2EKV6k3rkYFFIi"))
            add(PlayListModel("Gill", "Interviews with Gill", "PLjvCo2ax1ZUcYPVPgFLjx7LBxCpFFVOl8"))

            add(PlayListModel("Emma", "Learn English with Emma", "PLaNNx1k0ao1u-x_nKdKNh7cKALzelzXjY"))
            add(PlayListModel("Emma", "IELTS lessons", "PLaNNx1k0ao1v8I2C8DAxXOayC3dG00xtj"))
            add(PlayListModel("Emma", "Writing in English", "PLaNNx1k0ao1uqeoX7foS0JcHO5TBrBdyu"))
            add(PlayListModel("Emma", "English for Getting a Job", "PLaNNx1k0ao1uIoYaxVNntjU9kIjWYNlxO"))
            add(PlayListModel("Emma", "Songs to learn English with", "PLaNNx1k0ao1uOhYK8Uoog8P6zIy4utXu6"))

            add(PlayListModel("Adam", "Learn English with Adam", "PLxYD9HaZwsI5C0d8CivHvoI_-0rs8XMfc"))
            add(PlayListModel("Adam", "English Grammar: Parts of Speech", "PLxYD9HaZwsI4zS6Exft_Gq40tPxtrSLds"))
            add(PlayListModel("Adam", "English Grammar: Clauses", "PLxYD9HaZwsI5QYbTHi6V5vQF5Ce1zwkOm"))

            add(PlayListModel("Rebecca", "Learn English with Rebecca", "PLxSz4mPLHWDZgp8e6i0oyXOOrTAAaj0O7"))
            add(PlayListModel("Rebecca", "Learn English Grammar", "PLxSz4mPLHWDYoqVgOxNqjozVcwW5YLTAH"))
            add(PlayListModel("Rebecca", "Business English", "PLxSz4mPLHWDb5ilkSD089gY2UwKiP72S7"))
            add(PlayListModel("Rebecca", "IELTS, TOEFL, TOEIC - Exam English", "PLxSz4mPLHWDaU-hMVZ7p3SiQvnEDI1jpQ"))
            add(PlayListModel("Rebecca", "Common English Mistakes", "PLxSz4mPLHWDbsdPj9J7X7lCCV8gPXptUt"))
            add(PlayListModel("Rebecca", "Speak Like a Manager", "PLxSz4mPLHWDamTa4xW7tkb-roADpiT5Jf"))
            add(PlayListModel("Rebecca", "Common Preposition Mistakes", "PLxSz4mPLHWDaVEa4dSr2q6__2v_fJU6oe"))
            add(PlayListModel("Rebecca", "Learn English Tenses", "PLxSz4mPLHWDZ95iyxBNdjxLNI1k8HnVcd"))

            add(PlayListModel("Alex", "Learn English with Alex", "PLrPhmmx5j5b-AjltXcrLI4iiqF7lsj_P8"))
            add(PlayListModel("Alex", "Learn English Grammar", "PLrPhmmx5j5b-fI9Ygpc2fPVD8f3aUMwPB"))
            add(PlayListModel("Alex", "Speak English NOW! vocabulary, idioms, phrasal", "PLrPhmmx5j5b_xDKnfqjlxv9SWfEe7J_Tq"))
            add(PlayListModel("Alex", "Writing in English", "PLrPhmmx5j5b8Li4n-P5pvh-8w5OMEhUpI"))
            add(PlayListModel("Alex", "Learn English With Pop Culture!", "PLrPhmmx5j5b91KUH2ne-eaQSr3WofGqm9"))
            add(PlayListModel("Alex", "Learn Phrasal Verbs with Alex!", "PLrPhmmx5j5b_mpCfUOhN43DBob4xcOFy6"))

            add(PlayListModel("Jade", "Learn English with Jade", "PL-Q2Xro-OWKe-pXnqtUKfD2Gpsbpu6Gl7"))
            add(PlayListModel("Jade", "English Communication with Jade", "PL-Q2Xro-OWKcGgT_Ye6vkyEuV3E-0rl8c"))
            add(PlayListModel("Jade", "IPA (International Phonetic Alphabet)", "PL-Q2Xro-OWKfz8ayKobFGTeDRio5Uvf8K"))

            add(PlayListModel("Benjamin", "Learn English with Benjamin", "PLpRs5DzS7VqpcTS7hXJU4ARPwSETGI1gy"))
            add(PlayListModel("Benjamin", "Public Speaking in English: Make better speeches", "PLpRs5DzS7VqplOGV8ppEacWJQmhlgmrSR"))

            add(PlayListModel("Ronnie", "Learn English with Ronnie", "PLpLRk365gbPb1TnZNvDIuXP3tDeIcu8kB"))
            add(PlayListModel("Ronnie", "Pronunciation - How to sound like a native English", "PLpLRk365gbPYp6asP_n8ru-D6WWje4mCB"))
            add(PlayListModel("Ronnie", "English Vocabulary", "PLpLRk365gbPZNsx8twWQ-bAuKOJ3wJ760"))
            add(PlayListModel("Ronnie", "English Grammar", "PLpLRk365gbPaY0U_9zYYRY5JmStMZ9NSI"))
            add(PlayListModel("Ronnie", "Speaking English - REAL English that you can start", "PLpLRk365gbPZnk7MF4xX0ZwoTUoOazsT6"))
            add(PlayListModel("Ronnie", "SLANG! Learn slang and BAD words in English!", "PLpLRk365gbPaslG6vcDsKjwyoPMDctzw7"))
            add(PlayListModel("Ronnie", "LEARN SEX ENGLISH", "PLpLRk365gbPZql6NfMl3c3oEP7E0QZlEp"))
        }
    }

    /**
     * Builds one themed, rounded category button. The style comes from wrapping the context with
     * SmallButtonStyleCategory and passing 0 as the default style attribute. colorCode sets only
     * the text colour while the background is fixed; Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse.
     */
    private fun codeButtonWithColorCategory(
        text: String,
        colorCode: String,
        context: Context
    ): MaterialButton {
        val materialButton = MaterialButton(
            ContextThemeWrapper(
                context,
                R.style.SmallButtonStyleCategory
            ), null, 0
        )
        // The margins are raw pixels, not density-independent units.
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(10, 0, 10, 0)
        layoutParams.gravity = Gravity.CENTER
        materialButton.layoutParams = layoutParams
        // The spaces on both sides act as extra horizontal padding; the click handler below uses
        // the unpadded text parameter, so filtering compares against the exact map key.
        materialButton.text = "  $text  "
        materialButton.contentDescription = "  $text  "
        materialButton.cornerRadius = 45
        materialButton.isClickable = false
        materialButton.setTextColor(Color.parseColor(colorCode))
        materialButton.setBackgroundColor(Color.parseColor("#149AB7"))
        // The preference and the shared list are both written before navigate is called.
        materialButton.setOnClickListener { v ->
            SharedPreferenceAlways(requireContext()).save("video_main_category", text)
            // Exact equality on the teacher value keeps catalogue order; a key with three entries
            // yields a three-element list.
            val filtered: List<PlayListModel> = recyclerItemModels.filter { it.teacher == text }
            // Cleared and refilled in place rather than replaced, so references to the shared list
            // stay valid.
            selectedCategoryList.clear()
            filtered.forEach { filteredCat ->
                Log.d("test001", "xx: *" + filteredCat.name)
                selectedCategoryList.add(filteredCat)
            }

            findNavController().navigate(R.id.action_nav_category_flex_to_nav_playlist)
        }
        return materialButton
    }


    /**
     * Shows the dashboard menu anchored to the tapped view; any exception while building or
     * showing it is printed and swallowed, so the menu simply does not appear.
     */
    private fun showPopupMenu(view: View) {
        try {
            val popupMenu = PopupMenu(requireContext(), view)
            popupMenu.menuInflater.inflate(R.menu.dashboard_menu, popupMenu.menu)
            // Only the join_us item starts an ACTION_VIEW intent; returning false reports every
            // click as not consumed.
            popupMenu.setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.join_us) {
                    val intent: Intent =
                        Intent(Intent.ACTION_VIEW).setData(Uri.parse(""))
                    startActivity(intent)
                }
                false
            }
            // setForceShowIcon is public from Android 10 (API 29) onward.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                popupMenu.setForceShowIcon(true)
            } else {
                // Older releases have no public API; force icons through the internal popup helper
                try {
                    // Looks up the popup-helper field by name; if it does not exist, nothing is
                    // changed and the menu shows without icons.
                    val popupField =
                        popupMenu.javaClass.declaredFields.firstOrNull { it.name == "mPopup" }
                    popupField?.let { field ->
                        field.isAccessible = true
                        val menuPopupHelper = field[popupMenu]
                        // Resolves the public setForceShowIcon(boolean) on the helper's runtime
                        // class; getMethod throws NoSuchMethodException if it is absent, which the
                        // catch below absorbs.
                        val setForceIconMethod =
                            Class.forName(menuPopupHelper.javaClass.name)
                                .getMethod(
                                    "setForceShowIcon",
                                    Boolean::class.javaPrimitiveType
                                )
                        setForceIconMethod.invoke(menuPopupHelper, true)
                    }
                } catch (e: Exception) {
                    // Reflection failures are only logged, so the menu is still shown, just
                    // without forced icons.
                    e.printStackTrace()
                }
            }
            popupMenu.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
