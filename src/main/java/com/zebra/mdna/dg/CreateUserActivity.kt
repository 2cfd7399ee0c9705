/*
 * Collects a user name, password, confirmation and role from a form and asks a CreateUserPresenter
 * to create that user. A click on submit first checks the network through DeviceGuardianUtils.
 * Only a connected result leads to validation and submission; otherwise the shared
 * WifiStatusReceiver shows an error dialog. Invalid input stops at a toast, while valid input
 * shows a blocking progress dialog that is handed to the creation callback. The network callback
 * is registered in onResume and removed in onPause.
 */
package com.zebra.mdna.dg

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.Toast
import app.util.CloudFunctionCaller
import app.util.CreateUserPresenter
import app.util.DeviceGuardianUtils
import app.util.ProgressCreateUserCallback

class CreateUserActivity : BaseActivity() {
    private var userNameField: EditText? = null
    private var passwordField: EditText? = null
    private var confirmPasswordField: EditText? = null
    private var submitButton: Button? = null
    private var roleGroup: RadioGroup? = null
    private lateinit var userController: CreateUserPresenter
    /**
     * Comes from getInstance(), so registration and error dialogs go through that one receiver
     * object.
     */
    private val wifiStatus = WifiStatusReceiver.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_user)
        rootView = findViewById(R.id.createUserView)
        userNameField = findViewById(R.id.edtUserName)
        passwordField = findViewById(R.id.edtPassword)
        confirmPasswordField = findViewById(R.id.edtConfirmPassword)
        submitButton = findViewById(R.id.btnSubmit)
        roleGroup = findViewById(R.id.rgUserRole)
        userController = CreateUserPresenter(CloudFunctionCaller(), this)
        // The !! here and in submitForm hold only after the findViewById calls above have run.
        submitButton!!.setOnClickListener {
            onSubmitClicked(this, it)
        }
    }

    companion object {
        /**
         * Sits in the companion but can still reach the private submitForm and wifiStatus because
         * the companion is nested in the class, and the view argument is not used.
         */
        fun onSubmitClicked(activity: CreateUserActivity, view: View) {
            DeviceGuardianUtils.checkNetworkState(activity){
                onWifiChecked(activity, it)
            }
        }

        fun onWifiChecked(activity: CreateUserActivity, isConnected: Boolean) {
            if (isConnected) {
                activity.submitForm()
            } else {
                activity.wifiStatus.showErrorDialog(
                    activity,
                    activity.getString(R.string.details_wifi_not_connected),
                    activity.getString(R.string.wifi_error_desc)
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        wifiStatus.registerNetworkCallback(this)
    }

    override fun onPause() {
        super.onPause()
        wifiStatus.unregisterNetworkCallback()
    }

    private fun submitForm() {
        val userName = userNameField!!.text.toString()
        val password = passwordField!!.text.toString()
        val confirmPassword = confirmPasswordField!!.text.toString()
        // RadioGroup reports -1 when no role is checked, and validateInputs receives that id
        // unchanged.
        val selectedRoleId = roleGroup!!.checkedRadioButtonId
        // A non-null result is an error message to show, and null means the inputs passed.
        val error = userController.validateInputs(userName, password, confirmPassword, selectedRoleId)
        if (error != null) {
            Toast.makeText(this, error, Toast.LENGTH_LONG).show()
            return
        }
        // Show loading dialog
        val progressDialog = ProgressDialog(this, 0).apply {
            setTitle(getString(R.string.please_wait))
            setMessage(getString(R.string.creating_user))
            isIndeterminate = false
            // The user cannot dismiss the dialog, and this method never closes it; it is passed to
            // ProgressCreateUserCallback below.
            setCancelable(false)
            show()
        }

        // Call user creation
        userController.createUser(
            userController.getRoleLabel(selectedRoleId),
            userName,
            password,
            ProgressCreateUserCallback(progressDialog, this)
        )
    }

}
