/*
 * Shows the profitability results and the planning templates, and hands them to a mail app. The
 * activity only wires views to CustomerSendResultsViewModel: it observes the calculation, the
 * templates, the sending flag and the email and error events. It writes each template choice into
 * the view model's checkedStates and calls sendResults on the view model. Once a ResultsEmail
 * arrives, the activity turns it into a send intent, with the files attached as FileProvider URIs.
 */
package de.telnevio.installer.features.customer.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import de.telnevio.domain.customer.entity.CustomerTemplateEntity
import de.telnevio.domain.customer.entity.ProfitabilityCalculationResults
import de.telnevio.installer.R
import de.telnevio.installer.features.customer.uimodel.mapper.map
import de.telnevio.installer.features.customer.viewmodel.CustomerSendResultsViewModel
import kotlinx.android.synthetic.main.activity_customer_send_results.*
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Sends the sales planning results to the customer (opened from the results screen's "send to
 * templates"): shows the plant with and without storage side by side, lists the planning
 * service's templates to check, and once the installer confirms, e-mails the results with the
 * checked templates attached to the customer's address.
 */
class CustomerSendResultsActivity : AppCompatActivity(),
    CustomerSendResultsTemplatesAdapter.OnCheckedChangeListener {

    /**
     * Koin resolves the view model lazily on first access, and like any ViewModel it is kept
     * across configuration changes, so the checked templates stored in it survive a rotation.
     */
    val viewModel: CustomerSendResultsViewModel by viewModel()
    val adapter = CustomerSendResultsTemplatesAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_send_results)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }

        rclTemplates.adapter = adapter
        // Sending waits for the installer's confirmation.
        sendButton.isEnabled = cbConfirmSend.isChecked
        cbConfirmSend.setOnCheckedChangeListener { _, isChecked -> sendButton.isEnabled = isChecked }
        sendButton.setOnClickListener { viewModel.sendResults() }

        viewModel.calculationState.observe(this, Observer { bindCalculation(it) })
        viewModel.templatesState.observe(this, Observer { templates ->
            adapter.items.clear()
            adapter.items.addAll(templates)
            adapter.notifyDataSetChanged()
            tvNoTemplates.visibility = if (templates.isEmpty()) View.VISIBLE else View.GONE
        })
        viewModel.sendingState.observe(this, Observer { sending ->
            progressSend.visibility = if (sending) View.VISIBLE else View.GONE
            // While a send is running the button stays disabled; afterwards it follows the box
            // again, so sending false with the box checked enables it.
            sendButton.isEnabled = !sending && cbConfirmSend.isChecked
        })
        viewModel.emailEvent.observe(this, Observer { sendEmail(it) })
        // The generic text is used when the event or its message is null.
        viewModel.errorEvent.observe(this, Observer {
            Toast.makeText(this, it?.message ?: getString(R.string.error_something_went_wrong), Toast.LENGTH_LONG).show()
        })
    }

    /**
     * Records the choice per template entity in the view model's map; the view model decides which
     * templates are attached when sending.
     */
    override fun onCheckedChange(template: CustomerTemplateEntity, checked: Boolean, position: Int) {
        viewModel.checkedStates[template] = checked
    }

    /**
     * Only the plant column shows the peak power, with kWp appended to the mapped value; the
     * storage column binds the other four values.
     */
    private fun bindCalculation(results: ProfitabilityCalculationResults) {
        val plant = results.pvPlant.map()
        peakPowerPlant.text = "${plant.peakPower} kWp"
        annualSavingsPlant.text = plant.annualSavings
        annualElectricityCostSavingsPlant.text = plant.annualElectricityCostSavings
        annualCO2AvoidancePlant.text = plant.annualCO2Avoidance
        selfSufficiencyQuotaPlant.text = plant.selfSuffciencyQuota
        val storage = results.pvPlantStorage.map()
        annualSavingsStorage.text = storage.annualSavings
        annualElectricityCostSavingsStorage.text = storage.annualElectricityCostSavings
        annualCO2AvoidanceStorage.text = storage.annualCO2Avoidance
        selfSufficiencyQuotaStorage.text = storage.selfSuffciencyQuota
    }

    private fun sendEmail(email: CustomerSendResultsViewModel.ResultsEmail) {
        val plant = email.calculation.pvPlant.map()
        val storage = email.calculation.pvPlantStorage.map()
        // Builds one line with the peak power, for example "<peak power label>: 9.8 kWp". Then
        // come the plant title and the plant-with-storage title, each followed by two lines
        // indented by two spaces, and all lines are joined with line breaks.
        val text = listOf(
            "${getString(R.string.sales_and_support_results_peak_power)}: ${plant.peakPower} kWp",
            getString(R.string.sales_and_support_plant_title),
            "  ${getString(R.string.sales_and_support_results_yearly_earnings)}: ${plant.annualSavings}",
            "  ${getString(R.string.sales_and_support_results_autarky)}: ${plant.selfSuffciencyQuota}",
            getString(R.string.sales_and_support_plant_and_storage_title),
            "  ${getString(R.string.sales_and_support_results_yearly_earnings)}: ${storage.annualSavings}",
            "  ${getString(R.string.sales_and_support_results_autarky)}: ${storage.selfSuffciencyQuota}"
        ).joinToString("\n")
        // putParcelableArrayListExtra needs an ArrayList. getUriForFile throws
        // IllegalArgumentException for a file outside the paths configured for this authority,
        // which must match the provider declared for the package.
        val attachments = ArrayList<Uri>(email.attachments.map { file ->
            FileProvider.getUriForFile(this, "$packageName.customer.files", file)
        })
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
            // This MIME type limits the chooser to apps that handle e-mail, and EXTRA_EMAIL takes
            // an array of addresses.
            type = "message/rfc822"
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email.contact.email))
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.sales_and_support_send_results_subject))
            putExtra(Intent.EXTRA_TEXT, text)
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, attachments)
            // Without this grant the receiving app could not read the content URIs of the
            // attachments.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // The chooser makes the user pick the mail app each time; an ActivityNotFoundException is
        // caught and shown as a toast instead of ending the activity.
        try {
            startActivity(Intent.createChooser(intent, getString(R.string.sales_and_support_send_results_send)))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, e.message, Toast.LENGTH_LONG).show()
        }
    }
}
