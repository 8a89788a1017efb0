package app.norvevex

/** The sheet texts named as the grid phase screen names them: the hide text is the secondary action. */
fun NorveVexStateTexts(title: Int, description: Int, actionText: Int, hideText: Int) =
    NorveVexStateTexts(titleResId = title, descriptionResId = description, actionPrimaryResId = actionText, actionSecondaryResId = hideText)
