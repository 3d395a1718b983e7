/* two FreeRTOS tasks */
int main(void)
{
    for (;;) {
    }
}
